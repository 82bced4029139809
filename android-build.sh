#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the
# class paths (main AARs into target/classes, test-only ones into target/test-classes), then has
# Debian's aapt make R for the app and every library package with resources, and the resource
# apk that Robolectric reads.
set -euo pipefail
target=$1
base=$2
aar=$target/aar
rm -rf "$aar"
mkdir -p "$aar" "$target/classes" "$target/test-classes"
for scope in main test; do
  out=$target/classes
  [ "$scope" = test ] && out=$target/test-classes
  for file in "$target"/aars/"$scope"/*.aar; do
    name=$(basename "$file" .aar)
    [ -e "$aar/$name" ] && continue
    unzip -qo "$file" -d "$aar/$name"
    for jar in "$aar/$name"/classes.jar "$aar/$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
  done
done

res=(-S "$base/src/main/res")
for lib in design calligraphy library lottie appcompat-v7 cardview-v7 recyclerview-v7 transition; do
  res+=(-S "$(ls -d "$aar/$lib"-[0-9]*/res)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.design:uk.co.chrisjenx.calligraphy:com.android.databinding.library:com.airbnb.lottie:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:android.support.transition \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
