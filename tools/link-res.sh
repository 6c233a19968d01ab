#!/bin/sh
# Links src/main/res with the libraries' resources (libs/target/aar-res) against Android's framework
# resources into app/target/resources.ap_, and writes R for the app's code packages and the libraries'.
# Usage: tools/link-res.sh OUT_SRC_DIR OUT_APK
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1; apk=$2
code_packages="com.ixrovel.themelibrary:com.ixrovel.music:com.ixrovel.music.videoplayer:ralsalix.loremar.lmvideodownloader:com.example.common_player:com.ixrovel.systemcompat:com.ixrovel.customthemelib:com.velvodor.fenster:lorrolia.app.com.xvideoplayer:org.chromium.net.cronet_api"
libs=""
for d in "$root"/libs/target/aar-res/*/res; do [ -d "$d" ] && libs="$libs -S $d"; done
lib_packages=$(cat "$root/libs/target/aar-packages.txt" 2>/dev/null || true)
assets=""
[ -d "$root/src/main/assets" ] && assets="-A $root/src/main/assets"
mkdir -p "$out" "$(dirname "$apk")"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $libs $assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$code_packages${lib_packages:+:$lib_packages}" \
  -J "$out" -F "$apk"
# androidx.core reads android:lStar (API 31), which the API 29 framework lacks, so the libraries' res
# keep only their own lStar attribute: let R.styleable.ColorStateListItem_android_lStar name its index.
find "$out" -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +
