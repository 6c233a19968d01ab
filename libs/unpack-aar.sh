#!/bin/sh
# unpack-aar.sh TARGET AAR: puts the AAR's classes.jar and libs/*.jar into TARGET/classes, its res/ into
# TARGET/aar-res/<name>/res (name = file name without .aar) with its manifest beside it.
# AARs still built on the old support library (see JETIFY) go to TARGET/jetify instead, for jarjar.
set -e
t=$1; aar=$2; name=$(basename "$aar" .aar)
JETIFY="com.afollestad.material-dialogs.core com.yalantis.ucrop"
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
unzip -q -o "$aar" -d "$tmp"
case " $JETIFY " in *" $name "*) jet=1 ;; *) jet=0 ;; esac
for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
  [ -f "$j" ] || continue
  if [ $jet = 1 ]; then cp "$j" "$t/jetify/$name.$(basename "$j" .jar).classes.jar"
  else unzip -q -o "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class'
  fi
done
if [ -d "$tmp/res" ] && [ -n "$(find "$tmp/res" -type f | head -1)" ]; then
  mkdir -p "$t/aar-res/$name"
  cp -r "$tmp/res" "$t/aar-res/$name/res"
  cp "$tmp/AndroidManifest.xml" "$t/aar-res/$name/AndroidManifest.xml"
fi
