#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the support library's AARs and makes R with Debian's aapt.
# Needs target/aars-*.txt, written by maven-dependency-plugin in the initialize phase.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar"

# Unpacks an AAR's classes.jar and libs/*.jar into the folder $2.
unpack_classes() {
    local dir=$t/aar/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true
    done
}

res_args=() packages=()
IFS=: read -ra compile_aars < "$t/aars-compile.txt" || true
for aar in "${compile_aars[@]}"; do
    unpack_classes "$aar" "$t/classes"
    dir=$t/aar/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# Robolectric brings AARs of its own (androidx.test:monitor and others): their classes go to the tests.
IFS=: read -ra test_aars < "$t/aars-test.txt" || true
for aar in "${test_aars[@]}"; do
    case ":$(cat "$t/aars-compile.txt"):" in *":$aar:"*) ;; *) unpack_classes "$aar" "$t/test-classes" ;; esac
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/gotools.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/gotools.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF
