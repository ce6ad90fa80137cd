#!/bin/sh
# aapt.sh BASEDIR OUTDIR AARS_DIR...   (AARS_DIR: dirs holding unpacked AARs, one sub-dir per AAR)
# 1) public.xml from the hand-kept R.java pins the app's ids; 2) library res copied + patched for aapt 10 / API 29;
# 3) one resource apk (app + libraries); 4) library R classes (one per AAR package, all non-final ids).
set -e
B=$1; O=$2; shift 2; T=$(cd "$(dirname "$0")" && pwd)
rm -rf "$O/lib-res" "$O/r-tmp" "$O/r-src" "$O/public-res"; mkdir -p "$O/lib-res" "$O/r-tmp" "$O/r-src"
python3 "$T/r2public.py" "$B/src/main/java/com/bratevo/bratevo/R.java" "$B/src/main/res" "$O/public-res/values/public.xml"
S=""; PKGS="com.bratevo.bratevo.flags"
for d in $(for a in "$@"; do ls -d "$a"/*/; done); do
  n=$(basename "$d")
  if [ -d "$d/res" ]; then cp -r "$d/res" "$O/lib-res/$n"; S="$S -S $O/lib-res/$n"; fi
  [ -s "$d/R.txt" ] && PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# aapt 10 lacks the <id name=".."/> shorthand, and framework-res 29 lacks API 30+ names (android:lStar, @android:color/system_*)
find "$O/lib-res" -type f -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr name="android:lStar"\s*/>##g' {} +
find "$O/lib-res" -mindepth 2 -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
A=""; [ -d "$B/src/main/assets" ] && A="-A $B/src/main/assets"
aapt package -f --auto-add-overlay --non-constant-id -M "$B/src/main/AndroidManifest.xml" $A \
  -I /usr/share/android-framework-res/framework-res.apk -S "$O/public-res" -S "$B/src/main/res" $S \
  -F "$O/resources.ap_" -J "$O/r-tmp"
R=$(find "$O/r-tmp" -name R.java | head -1)
for p in $PKGS; do   # Debian's aapt writes R.java flat into -J, so re-package it once per library package
  mkdir -p "$O/r-src/$(echo $p | tr . /)"; sed "s/^package .*;/package $p;/" "$R" > "$O/r-src/$(echo $p | tr . /)/R.java"
done
cp "$B/src/main/AndroidManifest.xml" "$O/AndroidManifest.xml"
