#!/usr/bin/env bash
# Android resource step of the Maven build; exec-maven-plugin runs it in generate-sources.
#
# In : target/android/aars-main.txt, aars-all.txt  (written by maven-dependency-plugin:build-classpath)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: target/classes/...                          classes.jar of every compile-scope AAR
#      target/test-classes/...                     classes.jar of test-only AARs (androidx.test:monitor, ...)
#      target/generated-sources/r/**/R.java        app package + library packages + extra app packages
#      target/android/resources.ap_                compiled resources (resources.arsc + res/ + manifest)
#      target/android/R.txt                        symbol list (for checking ids)
#      target/generated-test-resources/robolectric/com/android/tools/test_config.properties
#
#      target/android/public.xml                   ids pinned from the hand-written R$type classes
#
# Needs Debian's aapt (v1) and android-framework-res:  apt-get install -y aapt android-framework-res
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_APP_PACKAGES=${EXTRA_APP_PACKAGES:-}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}

command -v "$AAPT" >/dev/null 2>&1 || {
  echo "android-res: '$AAPT' not found; run: apt-get update && apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || {
  echo "android-res: $FRAMEWORK_RES missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

W=$TARGET/android
GEN=$TARGET/generated-sources/r
CFG=$TARGET/generated-test-resources/robolectric/com/android/tools
rm -rf "$W/aar" "$W/res" "$GEN" "$CFG"
mkdir -p "$W/aar" "$W/res" "$GEN" "$CFG" "$TARGET/classes" "$TARGET/test-classes"

# unzip; a pattern that matches nothing (an AAR without res/, a jar without MANIFEST.MF) is not an error
unz() {
  local rc=0
  unzip -q -o "$@" 2> "$W/unzip.err" || rc=$?
  grep -v '^caution: ' "$W/unzip.err" >&2 || true
  [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ]
}
# build-classpath wrote ':'-separated lists, in the pom's dependency order
mapfile -t MAIN_AARS < <(tr ':' '\n' < "$W/aars-main.txt" | sed '/^$/d')
mapfile -t ALL_AARS < <(tr ':' '\n' < "$W/aars-all.txt" | sed '/^$/d')

# the app's res first (it wins over library res), copied so public.xml can be adjusted below
cp -r "$APP_RES" "$W/res/00-app"
RES_ARGS=(-S "$W/res/00-app")
LIB_PACKAGES=()
i=0
for aar in "${MAIN_AARS[@]}"; do
  i=$((i + 1))
  name=$(printf '%02d-%s' "$i" "$(basename "$aar" .aar)")
  d=$W/aar/$name
  mkdir -p "$d"
  unz "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unz "$jar" -x 'META-INF/MANIFEST.MF' -d "$TARGET/classes"; fi
  done
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$W/res/$name"
    RES_ARGS+=(-S "$W/res/$name")
  fi
  # an R class is needed for a library package only when the library's code uses it
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] &&
     [ "$(unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$")" != 0 ]; then
    LIB_PACKAGES+=("$pkg")
  fi
done

# test-only AARs (Robolectric brings androidx.test:monitor and espresso-idling-resource as AARs)
declare -A IS_MAIN=()
for aar in "${MAIN_AARS[@]}"; do IS_MAIN[$aar]=1; done
for aar in "${ALL_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  t=$(mktemp -d)
  unz "$aar" 'classes.jar' 'libs/*.jar' -d "$t"
  for jar in "$t"/classes.jar "$t"/libs/*.jar; do
    if [ -f "$jar" ]; then unz "$jar" -x 'META-INF/MANIFEST.MF' -d "$TARGET/test-classes"; fi
  done
  rm -rf "$t"
done

# aapt v1 fix-ups of library resources written for aapt2:
#  - <id name="x"/>                      -> <item type="id" name="x"/>     (savedstate, lifecycle)
#  - <attr name="android:x" format="..."> -> <attr name="android:x">       (constraintlayout 2.0: "already defined")
#  - <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...> (material 1.6: "Fraction types not allowed")
#  - @android:color/system_*  (API 31 palette, not in API 29 framework-res) -> @android:color/darker_gray (material 1.6 -v31)
find "$W/res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
{ grep -rlE '@android:color/system_' "$W/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#@android:color/system_[a-z0-9_]+#@android:color/darker_gray#g' 
#  - "@id/x" used before "@+id/x" in the same layout (material timepicker) -> declare every @+id up front
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$W/res" --include='*.xml' | sed 's#^@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$W/ids.xml"
mkdir -p "$W/res/zz-ids/values" && mv "$W/ids.xml" "$W/res/zz-ids/values/ids.xml"
RES_ARGS+=(-S "$W/res/zz-ids")

# aapt v1 aborts ("First type is not attr!") unless attr is type 0x01. If public.xml pins another
# type there (aapt2 numbering: anim = 0x7f01....), give that type a spare type id for aapt and swap
# the two type ids back afterwards (build/ResTypeIds.java).
# pin the ids the hand-written R$type classes compiled in, for every name some res folder defines
mkdir -p "$W/res/00-app/values"
"${JAVA:-java}" "$BASEDIR/build/GenPublicXml.java" "$BASEDIR/src/main/java" "$W/public.xml" "$W"/res/*
cp "$W/public.xml" "$W/res/00-app/values/public.xml"
PUBLIC_XMLS=$W/public.xml
SWAP=0x01
if [ -n "$PUBLIC_XMLS" ]; then
  first_type=$(grep -ohE '<public[^>]*id="0x7[fF]01[0-9a-fA-F]{4}"[^>]*>' $PUBLIC_XMLS |
               grep -oE 'type="[^"]*"' | sort -u | cut -d'"' -f2 || true)
  if [ -n "$first_type" ] && [ "$first_type" != attr ]; then
    used=" $(grep -ohE 'id="0x7[fF][0-9a-fA-F]{2}' $PUBLIC_XMLS | cut -c8-9 | tr 'A-F' 'a-f' | sort -u | tr '\n' ' ')"
    for n in $(seq 2 254); do spare=$(printf '%02x' "$n"); [[ "$used" == *" $spare "* ]] || break; done
    SWAP=0x$spare
    echo "android-res: '$first_type' is pinned to type 0x01; aapt gets it as 0x$spare, swapped back after"
    for f in $(grep -rlE '<public[[:space:]]' "$W/res/00-app"/values*/); do
      sed -i -E "s/id=\"0x7[fF]01([0-9a-fA-F]{4})\"/id=\"0x7f${spare}\1\"/g" "$f"
    done
  fi
fi

EXTRA=$(printf '%s\n' "${LIB_PACKAGES[@]}" $(tr ':' ' ' <<< "$EXTRA_APP_PACKAGES") | sed '/^$/d' | sort -u | paste -sd: -)
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) res dirs; R.java for $APP_PACKAGE + $EXTRA"

ASSET_ARGS=()
if [ -d "$APP_ASSETS" ]; then ASSET_ARGS=(-A "$APP_ASSETS"); fi

cp "$MANIFEST" "$W/AndroidManifest.xml"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$W/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$W" \
  -F "$W/resources.ap_"

# swap type ids back (if needed) and check every <public> id against the final table
"${JAVA:-java}" "$BASEDIR/build/ResTypeIds.java" swap 0x01 "$SWAP" "$W/resources.ap_" "$W/R.txt" "$GEN" $PUBLIC_XMLS

# Robolectric reads this from the test class path (binary resources mode)
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$W/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
