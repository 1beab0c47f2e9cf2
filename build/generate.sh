#!/usr/bin/env bash
# Generates the sources the build needs from Debian's tools: thrift (Java structs and services),
# aidl (binder interfaces) and aapt (R classes and the resource package Robolectric loads).
# Each step runs only when its inputs exist. Usage: build/generate.sh <target dir>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
app=$root/001_cyvofen/src/main
mkdir -p "$out/gen-thrift" "$out/gen-aidl" "$out/gen-r" "$out/test-config/com/android/tools"

for f in "$app"/thrift/*.thrift; do
  [ -e "$f" ] || continue
  thrift --gen java -I "$app/thrift" -out "$out/gen-thrift" "$f"
done

find "$root" -path "$root/target" -prune -o -name '*.aidl' -path '*/src/main/*' -print | while read -r f; do
  src=${f%%/src/main/*}/src/main/java
  aidl -I"$src" -o"$out/gen-aidl" "$f"
done

if [ -f "$app/AndroidManifest.xml" ]; then
  args=()
  [ -d "$app/res" ] && args+=(-S "$app/res")
  [ -d "$app/assets" ] && args+=(-A "$app/assets")
  mkdir -p "$out/gen-r/aapt"
  aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M "$app/AndroidManifest.xml" "${args[@]}" -J "$out/gen-r/aapt" \
    --extra-packages cyvofen.cdpm.service:cyvofen.service -F "$out/resources.ap_"
  # The R classes sit one folder down (gen-r/aapt/<package>/R.java), so the pom's excludes of the
  # committed R copies, matched by package path, do not drop them too. aapt also writes Manifest
  # classes for the declared permission; the committed xk/ecgtelemonitor/Manifest.java is compiled.
  find "$out/gen-r" -name Manifest.java -delete
  cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$app/AndroidManifest.xml
android_merged_assets=$app/assets
android_custom_package=xk.ecgtelemonitor
PROPS
fi
