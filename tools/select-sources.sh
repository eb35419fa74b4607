#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, before android-prep.sh.
# Links every source file of src/main/java into <build>/src, except the files named in
# pom.xml's <build.excluded> list (paths under src/main/java, white-space separated):
# javac and kotlinc both compile <build>/src, so the two always see the same files.
#   usage: tools/select-sources.sh <project basedir> <build directory> "<excluded paths>"
set -euo pipefail
BASE=$(cd "$1" && pwd)
mkdir -p "$2"; OUT=$(cd "$2" && pwd)/src
rm -rf "$OUT"; mkdir -p "$OUT"
declare -A skip=([.]=1)
for p in $3; do skip[$p]=1; done
cd "$BASE/src/main/java"
n=0
while IFS= read -r -d '' f; do
  f=${f#./}
  [ -n "${skip[$f]:-}" ] && continue
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$OUT/$f"
  n=$((n+1))
done < <(find . -type f \( -name '*.java' -o -name '*.kt' \) -print0)
echo "select-sources.sh: $n source files in the build, $(( ${#skip[@]} - 1 )) left out"
