#!/bin/bash
# Run by Maven before compiling: puts the support AARs' classes on the class path, then has
# Debian's aapt build R and the resource apk that Robolectric loads.
set -e
t=target; rm -rf $t/aar-x $t/r; mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/r
res=; pk=
for a in $t/aar/*.aar; do
  d=$t/aar-x/$(basename $a .aar); unzip -qo $a -d $d
  case $a in */androidx.test*) out=$t/test-classes;; *) out=$t/classes;; esac
  unzip -qo $d/classes.jar -d $out
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r --extra-packages ${pk#:} -F $t/app.apk
# Assets go in uncompressed by jar, which marks names as UTF-8: aapt refuses the ü of ü.bmp.
jar -u0Mf $t/app.apk -C src/main assets
javac -nowarn -d $t/classes $(find $t/r -name '*.java')
echo "android_resource_apk=$PWD/$t/app.apk" > $t/test-classes/com/android/tools/test_config.properties
