#!/bin/bash
# Called by the build with the AARs' paths joined by ':'. Unpacks each AAR into a folder of its own,
# puts its classes into target/classes, then has aapt make R (the app's and the libraries'
# packages) in target/r and the resources apk that Robolectric loads, target/res.apk.
set -e
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes
res=() pkgs=() n=0
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
  dir=target/aar/$((n++))
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/r -F target/res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
