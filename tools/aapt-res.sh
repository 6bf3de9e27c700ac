#!/bin/bash
# aapt-res.sh BASEDIR TARGET
# In:  TARGET/aar-main.txt, TARGET/aar-test.txt (':'-joined .aar paths, class-path order)
# Out: AAR classes.jar (+libs/*.jar) merged into TARGET/classes (test-only AARs: TARGET/test-classes)
#      TARGET/generated-sources/r/**/R.java  (app package + --extra-packages + one per library package)
#      TARGET/resources.ap_                    (aapt v1 resource apk: resources.arsc + res/ + manifest)
#      TARGET/test-classes/com/android/tools/test_config.properties (tells Robolectric where they are)
set -euo pipefail
B=$1; T=$2; TOOLS=$B/tools
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG_EXTRA=com.welteza.app:com.appsflyer:com.airbnb.lottie
W=$T/aapt-work; rm -rf "$W" "$T/resources.ap_" "$T/generated-sources/r"; mkdir -p "$W/aar" "$W/sym" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
tr ':' '\n' < "$T/aar-main.txt" | grep . > "$W/main.lst"
tr ':' '\n' < "$T/aar-test.txt" | grep . | grep -vxF -f "$W/main.lst" > "$W/test.lst" || true
: > "$W/aars.tsv"; : > "$W/resdirs.lst"
unz() { unzip -q -o "$@" || [ $? -eq 11 ]; }   # 11 = nothing matched (e.g. KMP jars with only META-INF)
i=0
while read -r aar; do
  i=$((i+1)); d=$W/aar/$(printf %03d $i); mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" -d "$T/classes"; fi; done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  printf '%s\t%s\t0\t%s\t%s\n' "$(basename "$aar")" "$pkg" "$aar" "$d" >> "$W/aars.tsv"
  if [ -d "$d/res" ]; then echo "$d/res" >> "$W/resdirs.lst"; fi
done < "$W/main.lst"
while read -r aar; do
  d=$W/testaar/$(basename "$aar" .aar); mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" -d "$T/test-classes"; fi; done
done < "$W/test.lst"
# the public names of the -I framework, for fixres.py
aapt dump resources "$FW" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\): flags=0x40000000$/\1 \2/p' > "$W/fw.lst"
awk '$1=="attr"{print $2}' "$W/fw.lst" > "$W/fw-attrs-public.txt"; awk '{print $1"/"$2}' "$W/fw.lst" > "$W/fw-public-all.txt"
# library res -> aapt-v1-compatible copies
python3 "$TOOLS/fixres.py" "$W/fw-attrs-public.txt" "$W/staged" $(cat "$W/resdirs.lst") > "$W/fixres.log"
python3 "$TOOLS/genids.py" "$W/staged/ids/res/values/ids.xml" "$B/src/main/res" "$W"/staged/[0-9]*/res > /dev/null
A=(); if [ -d "$B/src/main/assets" ]; then A=(-A "$B/src/main/assets"); fi
S=(); for r in "$W"/staged/[0-9]*/res "$W/staged/ids/res"; do S+=(-S "$r"); done
# app res first: the first -S wins over later ones
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" \
  "${A[@]}" -I "$FW" -J "$T/generated-sources/r" --extra-packages "$APP_PKG_EXTRA" \
  --output-text-symbols "$W/sym" -F "$T/resources.ap_" 2>&1 | grep -v '^nothing matches overlay file' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$TOOLS/genr.py" "$W/sym/R.txt" "$T/generated-sources/r" "$W/aars.tsv" > "$W/genr.log"
head -1 "$W/genr.log"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.welteza.app
P
echo "aapt-res: $(wc -l < "$W/main.lst") AARs, $(wc -l < "$W/resdirs.lst") with res, $(wc -l < "$W/test.lst") test AARs"
