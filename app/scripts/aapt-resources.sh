#!/bin/bash
# Unzips the AARs (for their res/ and manifests) and runs Debian's aapt (v1) over app, stand-in and AAR resources:
# writes R.java for the app and every library package, and the resource apk (with assets) for Robolectric.
# Usage: aapt-resources.sh <root dir> <project.build.directory> <res dir>
set -euo pipefail
ROOT="$1"; T="$2"; RES="$3"
FW=/usr/share/android-framework-res/framework-res.apk
AARS="$T/aar/main"
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$T"/aar/main-files/*.aar; do n=$(basename "$f" .aar); unzip -qo "$f" -d "$AARS/$n"; done
GEN="$T/generated-sources/r"
RES_ARGS=(); PKGS=()
for d in "$AARS"/*/; do
  d="${d%/}"
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
ASSETS=(); if [ -d "$ROOT/src/main/assets" ]; then ASSETS=(-A "$ROOT/src/main/assets"); fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.flyco.tablayout | sort -u | paste -sd:)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$RES" -S "$ROOT/stubs/android/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FW" \
  -J "$GEN" \
  -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files"
