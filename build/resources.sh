#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class paths, res/ to aapt), then runs aapt once
# to make R.java for the app and every library package, and the resources apk Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES_ARGS=()
PACKAGES=()
for aar in $T/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # Debian's aapt reads neither <id name=".."/> nor format= on android: attributes.
            find "$dir/res" -name 'values*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
        fi
    fi
    if [ -f "$T/aars/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    # support-compat is there for its classes only (ARouter calls them); its resources repeat
    # androidx.core's.
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $name != support-compat-* ]]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    "${ASSETS[@]}" -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
echo "android_resource_apk=$(realpath $T)/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
