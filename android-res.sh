#!/bin/bash
# Run by Maven (antrun, generate-sources) from the project root, once the AARs are copied to target/aar-files:
# unpacks the AARs, puts their classes into target/classes, then with Debian's aapt compiles app + AAR
# resources into target/resources.ap_ with R.java for the app and every AAR package, and writes the
# com/android/tools/test_config.properties that points Robolectric at them.   Usage: android-res.sh <app package>
set -euo pipefail
PKG=$1 T=target FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "aapt or $FW missing: run .ci/run (it installs them)" >&2; exit 1; }
fix() {  # aapt 1 rejects what aapt2 takes: <id name=".."/>, a format on android: attrs, @id/x before @+id/x
  find $1 -name '*.xml' -path '*/values*' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find $1 -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}
mkdir -p $T/classes
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $f .aar)
  [ -d $d ] || { mkdir -p $d && unzip -qo $f -d $d && { [ ! -d $d/res ] || fix $d/res; }; }
done
for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do   # exit code 1 = warning (e.g. an empty jar)
  [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes || [ $? = 1 ]
done
rm -rf $T/res $T/assets && cp -r src/main/res $T/res && fix $T/res && mkdir -p $T/assets $T/generated-sources/r
[ ! -d src/main/assets ] || cp -r src/main/assets/. $T/assets/
res=(-S $T/res) pkgs=
for d in $T/aar/*/; do
  [ ! -d ${d}res ] || res+=(-S ${d}res)
  [ ! -d ${d}assets ] || cp -rn ${d}assets/. $T/assets/
  [ -f ${d}R.txt ] && [ ! -s ${d}R.txt ] && continue   # an R class only for AARs that have resources
  pkgs=$pkgs${pkgs:+:}$(grep -o 'package="[^"]*"' ${d}AndroidManifest.xml | head -1 | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A $T/assets \
  -I $FW -J $T/generated-sources/r --extra-packages $pkgs -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=$PKG
EOT
