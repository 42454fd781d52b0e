#!/bin/bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: this unpacks each AAR that
# copy-dependencies gathered in target/aar into the class folders (Robolectric's androidx.test
# ones into the test classes), then has aapt make R and target/resources.ap_ from the app's
# resources, the AARs' resources and the assets.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=()
packages=com.beldelix.jsyq
for aar in $t/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    out=$t/classes
    case $aar in */androidx.test*) out=$t/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $out -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        package=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed 's/.*package="\([^"]*\)".*/\1/')
        case ":$packages:" in *":$package:"*) ;; *) packages=$packages:$package ;; esac
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -J $t/generated-sources/r -F $t/resources.ap_
