#!/usr/bin/env bash
# Puts the unpacked AARs' classes into target/classes and compiles the app's resources with the
# AARs' by Debian's aapt (aapt1) into target/resources.ap_ and the R classes of every package.
# aapt1 needs some edits of the AAR resources first; they are made on a copy.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="${1:-$base/target}"
aars="$target/aars"
res="$target/aar-res"
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$gen"
rm -rf "$res" "$aars"
mkdir -p "$res" "$aars"
for file in "$target"/aar-files/*.aar; do
  unzip -o -q "$file" -d "$aars/$(basename "$file" .aar)"
done
packages=()
resdirs=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/classes.jar" ] && unzip -o -qq "$dir/classes.jar" -d "$target/classes"
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$res/$name"
    # 7. resource folders for API 31 and up are dropped (the framework is API 29)
    find "$res/$name" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} +
    find "$res/$name" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<macro /d' \
      -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' \
      -e 's#<attr format="dimension" name="android:(translation[XYZ])"\s*/>#<attr name="android:\1"/>#g' \
      -e 's#<dimen name="m3_fab_corner_size">([^<]*)</dimen>#<item name="m3_fab_corner_size" type="dimen">\1</item>#g'
    find "$res/$name" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    resdirs+=(-S "$res/$name")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^de\.zalrerio\.karteikarten$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"
# Where Robolectric finds the resources
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=de.zalrerio.karteikarten
PROPS
