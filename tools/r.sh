#!/usr/bin/env bash
# Unpacks the library AARs into target/classes and makes R with Debian's aapt: the app's R
# (com.hmys.app and com.valretro.app, same ids) and each library's own R, plus Robolectric's config.
set -e
T=target G=target/generated-sources/r A=target/aar
mkdir -p $G $T/classes/com/android/tools $T/rtxt
rm -f $T/rtxt/*
res=()
for f in $A/*.aar; do
  d=${f%.aar}
  rm -rf $d && unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then
    find $d/res -path '*/values*/*.xml' -exec sed -i -E \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /name="android:/ s# format="[^"]*"##' {} +
    res+=(-S $d/res)
  fi
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -f $d/R.txt ] && cat $d/R.txt >> $T/rtxt/$p
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $G --extra-packages com.valretro.app \
  --output-text-symbols $T -F $T/resources.ap_
for r in $T/rtxt/*; do
  p=${r##*/}
  mkdir -p $G/${p//.//}
  awk -v p=$p 'NR==FNR { v[$2" "$3]=$0; next }
    ($2" "$3) in v && !s[$2" "$3]++ { x=v[$2" "$3]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", x)
      b[$2]=b[$2] "public static " $1 " " $3 "=" x ";\n" }
    END { print "package " p "; public final class R {"
      for (t in b) print "public static final class " t " {\n" b[t] "}"; print "}" }' \
    $T/R.txt $r > $G/${p//.//}/R.java
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.hmys.app\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/classes/com/android/tools/test_config.properties
