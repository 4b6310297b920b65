#!/usr/bin/env bash
# Unpacks the AARs and the apklib that Maven copied to target/aar, puts their classes on the class path
# (target/classes; the test-only androidx ones in target/test-classes), and makes R for the app, for
# com.obvaren.appcore and for each library package with one aapt call, plus the resource APK and
# com/android/tools/test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
base=${2:-$(cd "$target/.." && pwd)}
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages=(com.obvaren.appcore)
for f in "$aar"/*.aar "$aar"/*.apklib; do
  d=${f%.*}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    out=$target/classes
    case $(basename "$d") in androidx.*) out=$target/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      # the apklib brings its own old copy of the support library, which the support AARs replace
      if [ -f "$jar" ] && [ "$(basename "$jar")" != android-support-v4.jar ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  fi
  if [ "$(basename "$d")" = com.viewpagerindicator.library ]; then
    # written against an older LinearLayout, where this method was not yet a protected one of the base
    sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
      "$d/src/com/viewpagerindicator/IcsLinearLayout.java"
  fi
  if [ "$(basename "$d")" = com.malinskiy.superrecyclerview ]; then
    # its SwipeLayout declares drag_edge and show_mode with formats that clash with ultimaterecyclerview's:
    # it refers to those attrs instead of declaring them again
    perl -0pi -e 's#<attr format="enum" name="(drag_edge|show_mode)">.*?</attr>#<attr name="$1"/>#g' "$d/res/values/values.xml"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cn.calmevo.littlebee.client
PROPS
