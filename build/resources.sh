#!/usr/bin/env bash
# Unpacks the AARs Maven resolved (their classes onto the class path, their res/ to aapt), has
# Debian's aapt build R for the app and every library package plus the resource APK, and writes
# the test_config.properties Robolectric reads to find them.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/tmp"
main=$(tr ':' '\n' < "$target/aars-main.txt")
res_args=(-S "$base/src/main/res")
pkgs=()
for aar in $(tr ':' '\n' < "$target/aars-all.txt"); do
  dir=$aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  out=$target/test-classes
  if grep -qxF "$aar" <<< "$main"; then out=$target/classes; fi
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
  if [ "$out" = "$target/classes" ] && [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --custom-package com.foodydemo.delivery \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.foodydemo.delivery
PROPS
