#!/usr/bin/env bash
# Puts the AARs' classes on the class path (Maven leaves them off), then makes R and the resource
# apk with aapt and tells Robolectric where they are. Maven runs it in generate-sources.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for f in "$t"/aars/test/*.aar; do
    name=$(basename "$f" .aar) d="$t/aar/$name" out="$t/classes"
    [ -f "$t/aars/main/$name.aar" ] || out="$t/test-classes"
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out"
    done
    [ "$out" = "$t/classes" ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.FendaNo.status.downloader.simple.video.picture
PROPS
