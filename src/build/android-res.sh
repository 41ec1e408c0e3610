#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies
# has put every AAR of the test class path into target/aar.
#  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (so they are on the
#     Kotlin compile class path and the surefire class path without further configuration),
#  2. compiles src/main/res together with every AAR's res/ with aapt (v1), writing R.java for
#     the app package and every library package, and target/resources.ap_ for Robolectric,
#  3. compiles the R classes into target/classes.
# Robolectric finds target/resources.ap_ through src/test/resources/com/android/tools/test_config.properties.
# usage: android-res.sh   (needs Debian's aapt and android-framework-res packages)
set -eu
FW=/usr/share/android-framework-res/framework-res.apk
T=target X=target/aar-x GEN=target/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes"
S="" P=""
for a in "$T"/aar/*.aar; do
  d="$X/$(basename "$a" .aar)"
  unzip -qo "$a" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P $(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')"
  fi
done
# aapt2 shorthand that aapt v1 does not know: <id name="x"/> is <item type="id" name="x"/>
find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' {} +
# framework-res.apk (API 29) lacks android:lStar (API 31), which androidx.core's ColorStateListItem names
find "$X" -path '*/res/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
P=$(echo $P | tr ' ' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S -I "$FW" \
  --extra-packages "$P" -J "$GEN" -F "$T/resources.ap_"
# BuildConfig of the app package, from the manifest's version
V=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
C=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
mkdir -p "$GEN/com/myplant/identifier"
cat > "$GEN/com/myplant/identifier/BuildConfig.java" <<EOB
package com.myplant.identifier;
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.myplant.identifier";
  public static final String VERSION_NAME = "$V";
  public static final int VERSION_CODE = $C;
}
EOB
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$GEN" -name "*.java")
