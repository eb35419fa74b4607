#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin:copy-dependencies has copied every AAR of the resolved
# dependency closure (compile, runtime and test scope) to <build>/aar-files.
#
#  1. unpacks each AAR into <build>/aar/<groupId.artifactId>/ (classes.jar, libs/, res/, manifest)
#  2. extracts the classes of classes.jar and libs/*.jar into <build>/classes, which is
#     on Maven's compile and test class path (Maven puts no AAR on a class path)
#  3. runs Debian's aapt (v1) over src/main/res + every AAR's res/ to make
#       <build>/generated-sources/r/**/R.java   (app package + one R per AAR package)
#       <build>/resources.ap_                   (resources.arsc, binary manifest, compiled xml)
#  4. writes com/android/tools/test_config.properties for Robolectric
#
#   usage: tools/android-prep.sh <project basedir> <build directory> [app packages that use an unqualified R, a:b:c]
set -euo pipefail
BASE=$(cd "$1" && pwd)
BUILD=$2; mkdir -p "$BUILD"; BUILD=$(cd "$BUILD" && pwd)
FILES=$BUILD/aar-files
AAR=$BUILD/aar
RES=$BUILD/aar-res
CLASSES=$BUILD/classes
GEN=$BUILD/generated-sources/r
TRES=$BUILD/generated-test-resources/robolectric
APK=$BUILD/resources.ap_
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-prep.sh: needs Debian's aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
command -v unzip >/dev/null || { echo "android-prep.sh: needs unzip" >&2; exit 1; }

# unzip exits 11 when a listed name is absent (an AAR without libs/ or res/): not an error
unz() {
  local rc=0
  unzip -qo "$@" 2>/dev/null || rc=$?
  if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then echo "android-prep.sh: unzip $1 failed ($rc)" >&2; exit 1; fi
}

rm -rf "$AAR" "$RES" "$GEN" "$APK"
mkdir -p "$AAR" "$RES" "$GEN" "$CLASSES" "$TRES/com/android/tools"

# App resources first: with aapt v1 the first -S wins where two define the same name.
SARGS=(-S "$BASE/src/main/res")
PKGS=()
[ -n "${3:-}" ] && IFS=: read -r -a PKGS <<< "$3"
n=0
for f in "$FILES"/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  d=$AAR/$name
  mkdir -p "$d"
  unz "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'AndroidManifest.xml' 'res/*'
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" -d "$CLASSES"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$name"
    SARGS+=(-S "$RES/$name")
  fi
  n=$((n+1))
done

# jar metadata that must not pile up in the project's own output
rm -rf "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/META-INF/versions" "$CLASSES/module-info.class"

# AARs are built with aapt2 against a recent android.jar; Debian's aapt v1 links against
# the API 29 framework-res.apk. Rewrite what aapt v1 can't take (tools/aapt1-compat.pl).
FWLIST=$BUILD/framework-public.txt
aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | perl -ne 'print "$1\n" if /spec resource 0x01[0-9a-f]{6} android:([a-z-]+\/[^:]+): flags=0x([0-9a-f]+)/ && (hex($2) & 0x40000000)' \
  | sort -u > "$FWLIST"
find "$RES" -name '*.xml' | perl "$BASE/tools/aapt1-compat.pl" "$FWLIST"

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${SARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$APK" \
  ${EXTRA:+--extra-packages "$EXTRA"}

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$TRES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
echo "android-prep.sh: $n AARs unpacked; R.java for $PKG and ${#PKGS[@]} AAR packages; $APK"
