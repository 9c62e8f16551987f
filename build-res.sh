#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the support libraries' AARs onto the class paths and
# builds R.java and the resource apk with Debian's aapt, then tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/aar/x/test $t/classes $t/test-classes/com/android/tools $t/generated-sources/aapt
res=() pkgs=()
for aar in $t/aar/main/*.aar; do
    d=$t/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d $t/classes
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for aar in $t/aar/test/*.aar; do
    [ -e "$t/aar/main/$(basename "$aar")" ] && continue
    unzip -qo "$aar" classes.jar -d $t/aar/x/test
    unzip -qo $t/aar/x/test/classes.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/aapt -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=learn.reactjs.tutorial\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
