#!/usr/bin/env bash
# Prepares the app's compile (app/pom.xml runs it before compiling):
# - links each first-commit file named in sources.list into target/listed-src;
# - links src/main/res with the AARs' res folders through Debian's aapt, making R.java for the app,
#   for zendesk.chat and for each library package, and the resource package that Robolectric loads
#   (with src/main/assets: the fonts that code opens through AssetManager)
#   (target/robolectric-config/com/android/tools/test_config.properties points at it).
set -euo pipefail
root=$1; target=$2; aars=$3
app_package=com.norrifen.app.android.lillydoonamesfinderapp
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/listed-src"; mkdir -p "$target/listed-src"
grep -vE '^[[:space:]]*(#|$)' "$root/sources.list" | while read -r f; do
  [ -f "$root/src/main/java/$f" ] || { echo "sources.list names a missing file: $f" >&2; exit 1; }
  [ ! -e "$target/listed-src/$f" ] || { echo "sources.list names a file twice: $f" >&2; exit 1; }
  mkdir -p "$target/listed-src/$(dirname "$f")"
  ln -s "$root/src/main/java/$f" "$target/listed-src/$f"
done

# The AARs' res folders, less the ones for API 30 and up: Debian's framework-res.apk is API 29.
rm -rf "$target/lib-res"; mkdir -p "$target/lib-res"
res_args=(-S "$root/src/main/res")
packages=zendesk.chat
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ]; then
    cp -r "$dir/res" "$target/lib-res/$name"
    find "$target/lib-res/$name" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    res_args+=(-S "$target/lib-res/$name")
  fi
  [ -n "$package" ] && packages="$packages:$package"
done
python3 "$root/tools/fix-lib-res.py" "$target/lib-res"

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r" "$target/robolectric-config/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" -A "$root/src/main/assets" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

# android:lStar (API 31) left the styleables: its field takes the index of the library's own lStar.
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's/(int ColorStateListItem_lStar *= *([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \2;/' {} +

cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS

# OpenCV's JNI library (Debian's libopencv-java, per machine: /usr/lib/jni on Debian) under the name the
# video editor loads, opencv_java4; surefire (the tests, the start) puts target/jni on java.library.path.
rm -rf "$target/jni"; mkdir -p "$target/jni"
opencv=$(find /usr/lib /usr/lib64 -name 'libopencv_java*.so' 2>/dev/null | sort | tail -1 || true)
[ -z "$opencv" ] || ln -s "$opencv" "$target/jni/libopencv_java4.so"
