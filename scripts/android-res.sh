#!/usr/bin/env bash
# Does the Android Gradle plugin's part of the Maven build: puts each AAR's classes on the class
# path (main AARs in target/classes, test-only AARs in target/test-classes) and links the app's
# resources with every AAR's res by Debian's aapt into target/resources.ap_, writing the libraries'
# R classes. The committed com/syretro/manager/R.java stays the app's only R.
set -euo pipefail
framework_res=$1
t=target
rm -rf "$t/aar-work" "$t/generated-sources/r"
mkdir -p "$t/aar-work" "$t/generated-sources/r" "$t/classes" "$t/test-classes" "$t/tmp"
res=() packages=()
for scope in main test; do
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  for aar in "$t/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    work=$t/aar-work/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$work"
    [ -f "$work/classes.jar" ] && unzip -qo "$work/classes.jar" -d "$out"
    [ -d "$work/res" ] || continue
    # aapt v1 knows neither the short id form nor API 31's android:lStar.
    find "$work/res" -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar" */>|<attr name="android_lStar" format="float"/>|g' {} +
    res+=(-S "$work/res")
    if [ -s "$work/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -I "$framework_res" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
rm -f "$t/generated-sources/r/com/syretro/manager/R.java"
