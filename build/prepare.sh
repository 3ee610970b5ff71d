#!/usr/bin/env bash
# Runs after maven-dependency-plugin has copied the jars to target/cp and the AARs to target/deps: unpacks each
# AAR under target/aar (its classes.jar is a system dependency of the app module); then the res folders of the app and of the libraries go through Debian's aapt, which writes the R classes (the
# app's as com.alperalbayrak.fountainpen.R, each library's in its own package) and the resource APK that
# Robolectric loads, named in test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/test-config/com/android/tools"
res=()
pkgs=()
for f in "$T"/deps/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 knows neither the <id> tag, nor overlays that only a watch qualifier holds, nor the
    # attributes newer than its framework (API 29)
    rm -rf "$d"/res/*-watch*
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item name="\1" type="id"/>#g' {} +
    find "$d/res" -name '*.xml' -exec sed -i -E -e '/<attr name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --custom-package com.alperalbayrak.fountainpen --extra-packages "$extra"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.alperalbayrak.fountainpen
PROPS
