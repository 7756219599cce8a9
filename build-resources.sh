#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, links the app's and the libraries' resources with Debian's aapt into
# target/resources.ap_ (which Robolectric loads) and compiles every R class into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar
gen=target/generated-r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes
res_args=()
packages=()
for aar in target/aars/*.aar; do
    dir=$out/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || true
    for lib in "$dir"/libs/*.jar; do
        [ -f "$lib" ] && unzip -q -o "$lib" -d target/classes -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 rejects a few newer forms; rewrite them in the unpacked copy.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    -J "$gen" -F target/resources.ap_ --extra-packages "$extra"
javac -nowarn -d target/classes $(find "$gen" -name R.java)
