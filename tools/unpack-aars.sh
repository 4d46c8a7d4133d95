#!/usr/bin/env bash
# Unpacks each AAR that libs/ copied into $1/aar-files into $1/aars/<name>/, and merges their
# classes.jar and libs/*.jar into $2, the libs module's class folder.
set -euo pipefail
target=$1; classes=$2
rm -rf "$target/aars"; mkdir -p "$target/aars" "$classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$target/aars/$name" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$target/aars/$name"/classes.jar "$target/aars/$name"/libs/*.jar; do
    # exit 11: a jar that holds nothing but its manifest
    [ ! -f "$jar" ] || unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$classes" || [ $? -eq 11 ]
  done
done
