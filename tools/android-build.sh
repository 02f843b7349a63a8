#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AAR libraries' classes onto the compilers'
# class path (target/classes), and runs Debian's aapt over the app's and the libraries' resources to make
# the R classes and the resource package that Robolectric loads.
set -euo pipefail
base=$1; target=$2
aars=$target/aars; res=$target/aar-res; gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
stamp=$target/aars.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$base/pom.xml" "$base/tools" -newer "$stamp")" ]; then
  rm -rf "$res"; mkdir -p "$res" "$target/classes"
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar); tmp=$res/$name
    mkdir -p "$tmp"; unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 2>/dev/null || true
    done
    rm -rf "$tmp/classes.jar" "$tmp/libs"
    # The old support libraries share names with androidx: their classes stay, their resources don't.
    # ExoPlayer's UI keeps only what media3-ui lacks (aar-res-fix.py).
    case "$name" in appcompat-v7-*|design-28*|support-*|recyclerview-v7-*|cardview-v7-*|transition-28*|coordinatorlayout-28*) rm -rf "$tmp/res";; esac
  done
  # Debian's aapt (v1, API 29) rejects a few newer resource entries: leave those out of the copies.
  find "$res" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar"/d' \
    -e 's#<id name=#<item type="id" name=#' \
    -e 's#<attr format="dimension" name="android:translation([XYZ])"/>#<attr name="android:translation\1"/>#' \
    -e 's#<attr format="dimension\|reference" name="dividerThickness"/>#<attr name="dividerThickness"/>#'
  python3 "$base/tools/aar-res-fix.py" "$res"
  find "$res" -path '*/res/*-v3[0-9]*' -prune -exec rm -rf {} + 2>/dev/null || true
  touch "$stamp"
fi
pkgs=$(cat "$base/tools/r-packages.txt" | grep -v '^#' | tr '\n' ':' | sed 's/:$//')
libs=()
for d in "$res"/*/; do
  [ -d "$d/res" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  libs+=(-S "$d/res")
done
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${libs[@]}" -A "$base/src/main/assets" -I "$framework" \
  --extra-packages "$pkgs" -F "$target/app-resources.ap_" 
python3 "$base/tools/r-lstar.py" "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=de.draveria.android
PROPS
