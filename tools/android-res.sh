#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project dir, after dependency:build-classpath has
# written target/android/aars-main.txt and aars-test.txt (AAR paths in pom order: dependents first).
#  1. unpacks each AAR: classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes);
#  2. links the app's res and every library's res (syntax-normalised copies) with Debian's aapt into
#     target/android/resources.ap_ (Robolectric's resource apk) and writes one R.java per package, all in one id space;
#  3. fills target/generated-sources/main with links to src/main/java less tools/excluded-sources.txt, and stubs/
#     (ALL_SOURCES=true links every file, to list the errors left).
set -euo pipefail
TARGET=${TARGET:-target}
T=$TARGET/android
GEN=$TARGET/generated-sources/main
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/res-app" "$GEN"
mkdir -p "$T/aar" "$TARGET/classes" "$TARGET/test-classes" "$GEN"

declare -a SARGS=() PKGS=()
declare -A MAIN=()
unpack() { # $1 = aar path, $2 = classes dest
  local aar=$1 dest=$2 d pkg j
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do   # KMP umbrella AARs have no classes.jar
    [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$dest" || [ $? = 11 ]; }   # 11: nothing but the manifest
  done
  pkg=$(perl -ne 'print "$1\n" if /package="([^"]+)"/' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    perl tools/res-compat.pl "$d/res"
    SARGS+=(-S "$d/res")
  fi
  return 0
}
IFS=: read -r -a main_aars < <(cat "$T/aars-main.txt"; echo)
for a in "${main_aars[@]}"; do [[ $a == *.aar ]] || continue; MAIN[$a]=1; unpack "$a" "$TARGET/classes"; done
IFS=: read -r -a test_aars < <(cat "$T/aars-test.txt"; echo)
for a in "${test_aars[@]}"; do [[ $a == *.aar ]] || continue; [ -n "${MAIN[$a]:-}" ] && continue; unpack "$a" "$TARGET/test-classes"; done

cp -r src/main/res "$T/res-app"
perl tools/res-compat.pl "$T/res-app"
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.garrenia.picker com.garrenia.permission com.google.android.play.corecommon \
  | grep -vx 'com.obvivio.bravevel' | awk '!seen[$0]++' | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$T/res-app" "${SARGS[@]}" \
  -I "$FW" "${ASSETS[@]}" -F "$T/resources.ap_" -J "$GEN" --extra-packages "$EXTRA"

# the source set: every file of src/main/java unless tools/excluded-sources.txt names it or a folder above it
ABS=$(pwd)/src/main/java
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
if [ "${ALL_SOURCES:-false}" = true ]; then grep -v '/R\$' "$T/all-sources.txt" > "$T/sources.txt"; else
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' tools/excluded-sources.txt | perl -e '
    my @ex = map { chomp; $_ } <STDIN>; open my $a, "<", shift or die;
    for my $f (<$a>) { chomp $f; print "$f\n" unless grep { $f eq $_ || (m{/$} && index($f, $_) == 0) } @ex }' \
    "$T/all-sources.txt" > "$T/sources.txt"
fi
while read -r f; do mkdir -p "$GEN/$(dirname "$f")"; ln -s "$ABS/$f" "$GEN/$f"; done < "$T/sources.txt"
# stubs/: small stand-ins for outside code and services that can't be had here (each file says what it stands for)
if [ -d stubs ]; then
  (cd stubs && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
    mkdir -p "$GEN/$(dirname "$f")"; ln -s "$(pwd)/stubs/$f" "$GEN/$f"; done
fi
echo "android-res: $(( ${#SARGS[@]} / 2 )) library res dirs; $(wc -l < "$T/sources.txt") of $(wc -l < "$T/all-sources.txt") sources in the build"
