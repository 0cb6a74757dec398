#!/usr/bin/env bash
# Android's build steps that Maven lacks: puts the unpacked AARs' classes on the class path, links the
# resources with Debian's aapt into one resource APK (plus an R class for each library package),
# generates the view binding classes from the layouts, and points Robolectric at the result.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
GEN=$T/generated-sources/android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes "$GEN"

res=(-S src/main/res)
pkgs=()
for a in "$AAR"/*.aar; do
  d=$T/aar-unpacked/$(basename "$a" .aar)/
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 takes no <id name="..."/> tags: write them as items.
    for v in "$d"res/values/*.xml; do
      [ -f "$v" ] && sed -i -E 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' "$v"
    done
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" \
  -J "$GEN" --extra-packages "$extra" -F $T/resources.ap_
# The committed R.java stays the app's R.
rm -f "$GEN/com/cyrivia/funnyprank/R.java"
# public.xml pins attr and anim with their type ids swapped (aapt v1 wants attr first): swap back.
java build/SwapTypeIds.java $T/resources.ap_
find "$GEN" -name R.java -exec sed -i -e 's/0x7f01/0x7fXX/g; s/0x7f04/0x7f01/g; s/0x7fXX/0x7f04/g' {} +

java build/ViewBindingGenerator.java src/main/res/layout "$GEN"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cyrivia.funnyprank
PROPS
