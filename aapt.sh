#!/bin/bash
# Called by the Maven build (generate-sources): puts each AAR's classes on the class path (test-only AARs
# on the test class path) and runs aapt over the app's res and the AARs' res, making R and target/resources.ap_.
set -e
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r && mkdir -p aar generated-sources/r classes test-classes
res=() packages=()
for f in aars-all/*.aar; do
    name=$(basename "$f" .aar) && mkdir -p "aar/$name" && unzip -qo "$f" -d "aar/$name"
    if [ ! -e "aars/$name.aar" ]; then
        unzip -qo "aar/$name/classes.jar" -d test-classes && continue
    fi
    [ ! -f "aar/$name/classes.jar" ] || unzip -qo "aar/$name/classes.jar" -d classes
    [ ! -d "aar/$name/res" ] || res+=(-S "aar/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
