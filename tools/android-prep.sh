#!/usr/bin/env bash
# Android steps of the Maven build (exec-maven-plugin runs it in generate-sources):
#  1. unzips each AAR that Maven copied to target/aar-files and puts its classes on the class path
#     (main AARs into target/classes, test-only ones into target/test-classes);
#  2. rewrites the library resources that Debian's aapt (aapt1) can't read (tools/ResFix.java);
#  3. compiles src/main/res with the libraries' res into R (app package and every --extra-packages
#     package) and into the resource apk that Robolectric reads;
#  4. copies src/main/java to target/src-build, less the files and folders that left-out.txt names.
# Usage: android-prep.sh <project dir> <build dir> [<left-out list>]
set -euo pipefail
BASE=$1
T=$2
LEFT_OUT=${3:-$1/left-out.txt}
APP_PACKAGE=jp.co.zenmetro.thealthcare
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/aar-stamps"

explode() { # <aar file> <classes dir>
  local f=$1 out=$2 n d
  n=$(basename "$f" .aar)
  d=$T/aars/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
  fi
  if [ ! -f "$out/.aar-$n" ]; then
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out"; fi
    if [ -d "$d/libs" ]; then
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    fi
    rm -rf "$out/META-INF/versions"
    touch "$out/.aar-$n"
  fi
}

for f in "$T"/aar-files/main/*.aar; do explode "$f" "$T/classes"; done
for f in "$T"/aar-files/all/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$f")" ] || explode "$f" "$T/test-classes"
done

# 2. library resources that aapt1 can't read
if [ ! -f "$T/aar-stamps/resfix" ] || [ -n "$(find "$T/aars" -maxdepth 1 -newer "$T/aar-stamps/resfix" -print -quit)" ]; then
  java "$BASE/tools/ResFix.java" "$T/aars" "$T/res-compat"
  touch "$T/aar-stamps/resfix"
fi

# 3. aapt: R classes and the resource apk
APK=$T/resources.ap_
if [ ! -f "$APK" ] || [ -n "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/tools" "$T/aars" -newer "$APK" -print -quit)" ]; then
  res_args=(-S "$BASE/src/main/res")
  extra=()
  for d in "$T"/aars/*/; do
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
      [ -n "$p" ] && extra+=("$p")
    fi
  done
  res_args+=(-S "$T/res-compat")
  # the libraries' assets (ThreeTenABP's time-zone data), in the apk that Robolectric reads
  rm -rf "$T/assets"
  mkdir -p "$T/assets"
  for d in "$T"/aars/*/assets; do
    if [ -d "$d" ]; then cp -r "$d"/. "$T/assets"/; fi
  done
  # the R of the project's other packages that the code names
  while read -r p; do
    case "$p" in ''|'#'*) ;; *) extra+=("$p") ;; esac
  done < "$BASE/tools/r-packages.txt"
  rm -rf "$T/generated-sources/r"
  mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -A "$T/assets" -J "$T/generated-sources/r" -F "$APK"
  # the javadoc aapt writes makes the R sources five times larger
  find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e 's#/\*\*.*?\*/##gs'
fi

# Dagger's processor (execution "dagger") runs over all sources on every build. What it made last
# time would stand in for what it has to make now (it skips a class that it finds compiled), so
# its sources and their classes go first
if [ -d "$T/generated-sources/dagger" ]; then
  (cd "$T/generated-sources/dagger" && find . -name '*.java') | while read -r f; do
    c="$T/classes/${f%.java}"
    rm -f "$c.class" "$c"\$*.class
  done
fi
rm -rf "$T/generated-sources/dagger" "$T/maven-status/maven-compiler-plugin/compile/dagger"

# 4. the sources to compile (a real copy: the removals below must never reach src/main/java)
if [ -L "$T/src-build" ] || [ -L "$T" ]; then
  echo "android-prep: $T/src-build must not be a symbolic link" >&2
  exit 1
fi
rm -rf "$T/src-build"
cp -r "$BASE/src/main/java" "$T/src-build"
if [ -n "$(find "$T/src-build" -type l -print -quit)" ]; then
  echo "android-prep: symbolic links in $T/src-build" >&2
  exit 1
fi
while read -r line; do
  p=${line%%#*}
  p=$(echo "$p" | sed 's/[[:space:]]*$//')
  # shellcheck disable=SC2086
  [ -n "$p" ] && rm -rf "${T:?}/src-build/"$p
done < "$LEFT_OUT"
exit 0
