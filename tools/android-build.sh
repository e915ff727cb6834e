#!/usr/bin/env bash
# Android build steps Maven cannot do by itself; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied the AARs to target/aar-files (main) and target/aar-files-test.
#  1. unpack every AAR into target/aars/<groupId>.<artifactId>-<version>/
#  2. extract each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric),
#     so javac and surefire see them
#  3. run Debian's aapt (Android 10) once over src/main/res + every main AAR's res/ to write
#     - R.java for the app package, the app's extra R packages and every AAR's manifest package
#     - the resource apk (resources.arsc + binary manifest + res/) that Robolectric loads
# usage: android-build.sh JAR_TOOL FRAMEWORK_APK TARGET_DIR APP_EXTRA_PACKAGES(colon-separated)
set -euo pipefail
export LC_ALL=C
jar=$1 framework=$2 target=$3 app_extra=$4
cd "$(dirname "$0")/.."          # project root: src/main/... paths below are repo-relative

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=(-S src/main/res)       # first -S = the app's own resources (they win over the libraries')
extra="$app_extra"

# unpack_aars AAR_FILES_DIR CLASSES_DIR WITH_RES(yes|no)
unpack_aars() {
  local files=$1 classes=$2 with_res=$3 aar name dir j pkg
  mkdir -p "$classes"
  [ -d "$files" ] || return 0
  for aar in "$files"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ] || [ ! -f "$classes/.aar-$name" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && "$jar" xf "$aar")
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$classes" && "$jar" xf "$j" && rm -f META-INF/MANIFEST.MF)
      done
      touch "$dir/.unpacked" "$classes/.aar-$name"
    fi
    if [ "$with_res" = yes ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && extra="$extra:$pkg"
    fi
  done
}
unpack_aars "$target/aar-files"      "$target/classes"      yes
unpack_aars "$target/aar-files-test" "$target/test-classes" no

asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$rdir" -F "$target/app-resources.apk"
