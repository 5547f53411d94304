#!/usr/bin/env bash
# Generates R.java and the packed resources (target/android/resources.ap_) with Debian's aapt, and tells
# Robolectric where they are. Run by Maven (exec-maven-plugin, generate-sources); needs scripts/setup-aars.sh once.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
out=$target/android gen=$target/generated-sources/r list=build/aars/list.txt
[ -f "$list" ] && [ -f build/platform.apk ] || { echo "aapt.sh: run scripts/setup-aars.sh first" >&2; exit 1; }
mkdir -p "$out" "$gen" "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.brinolix.opsgenie
PROPS
# skipped when no resource file is newer than the packed table and none was added or deleted since
files=$(find src/main/res -type f | sort)
if [ -f "$out/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$list" -newer "$out/resources.ap_" | head -1)" ] \
   && [ "$files" = "$(cat "$out/res-files.txt" 2>/dev/null)" ]; then
  exit 0
fi
# R packages the code reads that have no R.java in the source (those that have one keep it: their ids are fixed)
own="com.brinolix.opsgenie.base com.atlassian.mobilekit.renderer.nativerenderer com.atlassian.mobilekit.module.mediaservices.embed
 com.atlassian.mobilekit.module.mediaservices.picker com.atlassian.mobilekit.module.mediaservices.filmstrip com.atlassian.mobilekit.module.emoji
 com.atlassian.mobilekit.module.status com.atlassian.mobilekit.module.profiles com.atlassian.mobilekit.module.featureflags
 com.atlassian.mobilekit.module.authentication.tokens com.atlassian.mobilekit.module.renderer.core com.atlassian.mobilekit.module.atlaskit.staging
 com.atlassian.mobilekit.module.actions com.atlassian.mobilekit.module.mentions com.atlassian.mobilekit.elements.typeahead"
have=$(find src/main/java -name R.java | sed 's#^src/main/java/##; s#/R.java$##; s#/#.#g')
pkgs=$( (cut -d' ' -f1 "$list"; echo "$own" | tr ' ' '\n') | grep . | sort -u | grep -vxF -f <(echo "$have") | tr '\n' ':')
args=()
while read -r _ dir; do if [ -n "$dir" ]; then args+=(-S "$dir"); fi; done < "$list"
rm -rf "$gen.new" && mkdir -p "$gen.new"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I build/platform.apk -J "$gen.new" --custom-package com.brinolix.opsgenie --extra-packages "${pkgs%:}" -F "$out/resources.ap_.new"
python3 scripts/fix-res-types.py "$out/resources.ap_.new" "$gen.new"  # attr/anim type ids as in the library R.java files
mv "$out/resources.ap_.new" "$out/resources.ap_" && rm -rf "$gen" && mv "$gen.new" "$gen"
echo "$files" > "$out/res-files.txt"
