#!/bin/bash
# Unpacks the AAR dependencies onto the class path and compiles the resources with aapt,
# writing R for the app, its library packages and each AAR's package. Run by Maven.
set -e
T=target
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aar/$n; unzip -o -q $f -d $T/aar/$n
  if [ -f $T/aar/$n/classes.jar ]; then unzip -o -q $T/aar/$n/classes.jar -d $T/classes; fi
done
RES=""; PKGS=""
for d in $T/aar/*; do
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); PKGS="$PKGS:$p"
done
LIBS=com.nordetix.layoutlib:com.nordetix.rcfont:com.nordetix.doubleexposurelib:com.nordetix.sticker
LIBS=$LIBS:com.nordetix.adnew:com.nordetix.apps:com.nordetix.filter.opengl:com.nordetix.photopiplib
LIBS=$LIBS:com.example.rcplatform.library_mirror
mkdir -p $T/generated-sources/r
ASSETS=""
if [ -d src/main/assets ]; then ASSETS="-A src/main/assets"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES $ASSETS \
  --extra-packages $LIBS$PKGS -J $T/generated-sources/r -F $T/resources.ap_
# The R classes go straight into target/classes: the first commit's own nocrop/R.java (another
# build's table) has the same path and is kept out of the compile.
mkdir -p $T/classes
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name '*.java')
