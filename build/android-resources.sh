#!/usr/bin/env bash
# Makes the Android parts that Maven can't: unpacks each AAR (its classes into target/classes),
# then makes R for the app and every library package with Debian's aapt, and target/resources.ap_
# for Robolectric. Argument: the dependency AARs, ':'-separated (maven-dependency-plugin).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip
fi
unpacked=target/aars
classes=target/classes
rdir=target/generated-sources/r
mkdir -p "$unpacked" "$classes"
res_args=()
packages=()
IFS=':' read -ra aars <<< "${1:-}"
for aar in "${aars[@]}"; do
  [[ "$aar" == *.aar ]] || continue
  dir="$unpacked/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt 1 reads neither of two forms that aapt2 writes into AAR values.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
         s#(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"#$1#g;
         s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g' {} +
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -ne 'print "$1" and exit if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
  fi
done
rm -rf "$rdir" && mkdir -p "$rdir"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$rdir" -F target/resources.ap_ ${extra:+--extra-packages "$extra"}
# aapt's javadoc comments double javac's time.
find "$rdir" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' {} +
