#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) with the path of framework-res.apk.
# Unpacks the AARs that Maven listed, puts their classes where javac and the tests find them,
# and compiles the app's resources and assets with aapt: R sources and target/resources.ap_.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()

# $1: list file written by dependency:build-classpath; $2: where their classes go.
unpack() {
  local aars=() a d j
  [ -s "$1" ] && IFS=: read -r -a aars < "$1" || true
  for a in "${aars[@]}"; do
    d=$t/aar/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
    done
    if [ "$2" = "$t/classes" ] && [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
    fi
  done
}

unpack "$t/aars-main.txt" "$t/classes"
unpack "$t/aars-test.txt" "$t/test-classes"
rm -rf "$t/classes/META-INF" "$t/test-classes/META-INF"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
