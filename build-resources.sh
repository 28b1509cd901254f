#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the compile output, and links every
# resource with Debian's aapt into R classes and one resource apk for Robolectric.
# Usage: build-resources.sh AAR_DIR CLASSES_DIR GENERATED_SOURCES_DIR RESOURCE_APK
set -e
aars=$1 classes=$2 gen=$3 apk=$4
mkdir -p "$classes" "$gen"
res=() pk=android.base.library:android.base.library.gallery
for a in "$aars"/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$apk" --extra-packages "$pk"
# The committed Manifest.java already holds the declared permission.
rm -f "$gen/com/zenvitro/skicentar/Manifest.java"
