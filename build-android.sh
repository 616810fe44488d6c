#!/usr/bin/env bash
# The Android part of the Maven build (run by maven-antrun-plugin at generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# compiles the resources with Debian's aapt into R.java and the resource APK, writes BuildConfig
# and the test config that tells Robolectric where the manifest and the resources are.
set -euo pipefail
base=$1
target="$base/target"
aars="$target/aars"
gen="$target/generated-sources/android"
manifest="$base/src/main/AndroidManifest.xml"

mkdir -p "$target/classes" "$gen"
res_dirs=()
packages=()
for aar in "$aars"/*.aar; do
    dir="$aars/unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$manifest" \
    -S "$base/src/main/res" "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" \
    -F "$target/resources.ap_"

cat > "$gen/com/jaldavex/jaldavex/BuildConfig.java" <<'EOF'
package com.jaldavex.jaldavex;

public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
EOF

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=com.jaldavex.jaldavex
EOF
