#!/usr/bin/env bash
# The Android steps that Maven has no plugin for, run from pom.xml:
#   main: puts the classes of the AARs that Maven copied to target/aars/main on the class path
#         (target/classes), and compiles the app's and the AARs' resources with aapt into
#         target/resources.ap_ and the R classes into target/generated-sources/r.
#   test: puts the test-only AARs' classes into target/test-classes and writes the
#         test_config.properties that Robolectric reads.
set -euo pipefail
mode=$1
framework=$2
cd "$(dirname "$0")/.."
target=$PWD/target

unpack() { # aar-file destination-classes-dir
    local aar=$1 dest=$2 tmp
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    rm -rf "$tmp"
}

if [ "$mode" = main ]; then
    mkdir -p "$target/classes" "$target/generated-sources/r"
    rm -rf "$target/aar-res"
    args=() packages=()
    for aar in "$target"/aars/main/*.aar; do
        name=$(basename "$aar" .aar)
        unpack "$aar" "$target/classes"
        if unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
            mkdir -p "$target/aar-res/$name"
            unzip -q -o "$aar" 'res/*' -d "$target/aar-res/$name"
            # aapt v1 does not know <id name="x"/> in values files.
            find "$target/aar-res/$name/res" -name '*.xml' -path '*values*' \
                -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
            args+=(-S "$target/aar-res/$name/res")
        fi
        package=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
        [ -n "$package" ] && packages+=("$package")
    done
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M src/main/AndroidManifest.xml -I "$framework" \
        -S src/main/res "${args[@]}" \
        --custom-package ringtone.maker --extra-packages "$extra" \
        -J "$target/generated-sources/r" -F "$target/resources.ap_"
else
    mkdir -p "$target/test-classes/com/android/tools"
    for aar in "$target"/aars/test/*.aar; do
        [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
    done
    cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ringtone.maker
EOF
fi
