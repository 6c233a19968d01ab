#!/bin/sh
# fix-res.sh TARGET: rewrites TARGET/aar-res/*/res so that Debian's aapt (v1, framework API 29) links them,
# and writes TARGET/aar-packages.txt (the AARs' packages, joined by ':').
set -e
t=$1; r=$t/aar-res
# 1. resource folders for API levels above 29
find "$r" -mindepth 3 -maxdepth 3 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
# 2. class names of the old support library in the two jetified AARs
for d in "$r"/com.afollestad.material-dialogs.core "$r"/com.yalantis.ucrop; do
  [ -d "$d" ] && find "$d" -name '*.xml' -exec sed -i \
    -e 's/android\.support\.v7\.widget\.\(RecyclerView\|LinearLayoutManager\|GridLayoutManager\)/androidx.recyclerview.widget.\1/g' \
    -e 's/android\.support\.v7\.widget\./androidx.appcompat.widget./g' {} +
done
# 3. values: <id name=x/> becomes <item type="id" name=x/>, a <dimen> that is a fraction (30%) an <item> of
#    format fraction; in a declare-styleable an android: attribute
#    keeps no format (aapt takes a format there as a second definition) and an attribute named twice is kept once
find "$r" -path '*/res/values*/*.xml' -exec sed -i \
  -e 's#<id name=\("[^"]*"\)[[:space:]]*/>#<item type="id" name=\1/>#g' \
  -e 's#<id name=\("[^"]*"\)[[:space:]]*>[[:space:]]*</id>#<item type="id" name=\1/>#g' \
  -e 's#<dimen name=\("[^"]*"\)>\([0-9.]*%\)</dimen>#<item name=\1 type="dimen" format="fraction">\2</item>#g' {} +
find "$r" -path '*/res/values*/*.xml' | while read -r f; do
  awk '/<declare-styleable/{ds=1; delete seen}
       /<\/declare-styleable>/{ds=0}
       ds && /<attr [^>]*name="android:[^"]*"[^>]*\/>/ { sub(/ format="[^"]*"/, "") }
       ds && match($0, /<attr [^>]*name="[^"]*"[^>]*\/>/) {
         n=$0; sub(/.*name="/, "", n); sub(/".*/, "", n); if (n in seen) next; seen[n]=1 }
       {print}' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
done
# 4. macros (<macro name=x>value</macro>, newer than aapt v1): every @macro/x gets its value
for v in "$r"/*/res/values/values.xml; do
  grep -q '<macro ' "$v" || continue
  d=${v%/values/values.xml}
  sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#\1 \2#p' "$v" | sort -r |
    awk '{gsub(/[&#\\]/, "\\\\&", $2); printf "s#@macro/%s\\b#%s#g\n", $1, $2}' > "$t/macros.sed"
  sed -i '/<macro name=/d' "$v"
  for i in 1 2 3; do find "$d" -name '*.xml' -exec sed -i -f "$t/macros.sed" {} +; done
done
# 5. an @id/x used before any @+id/x: in layouts and other xml files every @id/ becomes @+id/
find "$r" -name '*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
# 6. android: attributes that API 29 lacks (android:lStar ...): their declarations, style items and uses go
aapt dump resources "${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}" |
  sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$t/framework-attrs.txt"
grep -rhoE '(name="android:[A-Za-z0-9_]+"|[[:space:]]android:[A-Za-z0-9_]+=)' "$r" | sed 's/.*android:\([A-Za-z0-9_]*\).*/\1/' |
  sort -u | comm -23 - "$t/framework-attrs.txt" > "$t/newer-attrs.txt"
if [ -s "$t/newer-attrs.txt" ]; then
  awk '{ printf "/<attr name=\"android:%s\"[^>]*\\/>/d\n/<item name=\"android:%s\">.*<\\/item>/d\ns/[[:space:]]android:%s=\"[^\"]*\"//g\n", $1, $1, $1 }' \
    "$t/newer-attrs.txt" > "$t/newer-attrs.sed"
  find "$r" -name '*.xml' -exec sed -i -f "$t/newer-attrs.sed" {} +
fi
# 7. packages
for m in "$r"/*/AndroidManifest.xml; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
done | sort -u | paste -sd: > "$t/aar-packages.txt"
