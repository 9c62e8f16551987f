/*
 * Shows a feedback form with four text fields and a send button, all in the cav font. On each
 * click, the current field texts plus the app name are packed into matching name and value arrays.
 * They are handed to a RequestUrl, and its RequestSend method receives the clicked view.
 */
package learn.reactjs.tutorial;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Report extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Typeface cav = Typeface.createFromAsset(getAssets(),"fonts/cav.ttf");

        TextView feedback;

        feedback = findViewById(R.id.feedback);

        // Declared final so the click listener can reach them; their text is read at click time,
        // not when onCreate runs.
        final EditText first, last, email, feed;

        first = findViewById(R.id.first);

        last = findViewById(R.id.last);

        email = findViewById(R.id.email);

        feed = findViewById(R.id.feed);

        Button send;

        send = findViewById(R.id.send);

        first.setTypeface(cav);

        last.setTypeface(cav);

        email.setTypeface(cav);

        feed.setTypeface(cav);

        feedback.setTypeface(cav);

        send.setTypeface(cav);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String f = first.getText().toString();
                String l = last.getText().toString();
                String mail = email.getText().toString();
                String fe = feed.getText().toString();

                String app = getString(R.string.app_name);

                // Names and values pair by index, so first goes with f, last with l, email with
                // mail, feed with fe and app with the app name.
                RequestUrl request = new RequestUrl(Report.this,"http://feedback.example/feedback.php",5,new String[]{"first","last","email","feed","app"},new String[]{f,l,mail,fe,app},1);

                request.RequestSend(v);
            }
        });

    }
}
