#!/usr/bin/env bash
# One-time (per machine, and again when AAR dependencies change) step that Maven cannot do by itself:
#  1. installs the build extension build-support/aar-ext (type `aar` -> extension jar, on the class path);
#  2. downloads every AAR of the dependency graph, transitive ones too;
#  3. puts each AAR's classes.jar beside it as <artifact>-<version>.jar, so the extension finds it;
#  4. unpacks each AAR's res/ and manifest into build/aars/ and lists them in build/aars/list.txt for scripts/aapt.sh.
# Idempotent: it skips what is already done.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
repo="$HOME/.m2/repository"
work="$root/build/aars"
mkdir -p "$work"

# 1. the extension (installed from a folder with no pom: the project pom cannot load before it exists)
if [ ! -f "$repo/local/build/aar-ext/1/aar-ext-1.jar" ]; then
  tmp=$(mktemp -d)
  (cd "$root/build-support/aar-ext" && jar cf "$tmp/aar-ext.jar" META-INF)
  (cd "$tmp" && mvn -q install:install-file -Dfile=aar-ext.jar -DgroupId=local.build -DartifactId=aar-ext -Dversion=1 -Dpackaging=jar)
  rm -rf "$tmp"
fi

# 2. the graph (POMs only), then every AAR node downloaded through a throw-away pom that does not load the extension
(cd "$root" && mvn -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -DoutputFile="$work/tree.txt" -DoutputType=text >/dev/null)
python3 - "$work/tree.txt" "$repo" "$work/aar-pom.xml" <<'PY'
import re, sys, os
tree, repo, out = sys.argv[1:4]
nodes = set()
for line in open(tree):
    m = re.search(r'([\w.\-]+):([\w.\-]+):(aar|jar):([\w.\-]+)(?::(\w+))?', line)
    if not m: continue
    g, a, t, v = m.group(1), m.group(2), m.group(3), m.group(4)
    pom = os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')
    if t == 'aar' or (os.path.exists(pom) and '<packaging>aar</packaging>' in open(pom, errors='replace').read()):
        nodes.add((g, a, v))
deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
               f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
               for g, a, v in sorted(nodes))
open(out, 'w').write(f'<project><modelVersion>4.0.0</modelVersion><groupId>local.build</groupId><artifactId>aars</artifactId>'
                     f'<version>1</version><dependencies>\n{deps}</dependencies></project>\n')
PY
(cd "$work" && mvn -q -f aar-pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:list -DincludeTypes=aar -DoutputAbsoluteArtifactFilename=true \
   -DoutputFile="$work/aar-files.txt" >/dev/null)

# 3 + 4. classes.jar beside each AAR; res/ and manifest unpacked for aapt
find "$repo" -name "*.jar.lastUpdated" -delete
: > "$work/list.txt"
grep -oE '/[^ ]+\.aar' "$work/aar-files.txt" | sort -u | while read -r aar; do
  jar="${aar%.aar}.jar"
  if [ ! -f "$jar.sha1" ] && [ ! -s "$jar" ]; then
    if unzip -l "$aar" classes.jar >/dev/null 2>&1; then unzip -p "$aar" classes.jar > "$jar"
    else tmp=$(mktemp -d); (cd "$tmp" && jar cf "$jar" -C "$tmp" .); rm -rf "$tmp"; fi
  fi
  name=$(basename "${aar%.aar}")
  dir="$work/$name"
  if [ ! -f "$dir/AndroidManifest.xml" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then python3 "$root/scripts/prep-aar-res.py" "$dir/res"; fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # the old support library (com.android.support) repeats androidx core's resources under the same names, which
  # aapt refuses twice: it gives only its package, and aapt writes that R from androidx's copies
  if [ -d "$dir/res" ]; then
    case "$aar" in */com/android/support/*) echo "$pkg" ;; *) echo "$pkg $dir/res" ;; esac >> "$work/list.txt"
  fi
done
echo "setup-aars: $(wc -l < "$work/list.txt") AARs with resources"

# the platform for aapt's -I: android-all 14's manifest and resource table (aapt cannot read android-all 15's table,
# and Debian's framework-res.apk is API 29, without android:lStar that androidx core's styleables need)
if [ ! -f "$root/build/platform.apk" ]; then
  (cd "$work" && mvn -q dependency:get -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -Dtransitive=false)
  tmp=$(mktemp -d)
  (cd "$tmp" && unzip -q "$repo/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" AndroidManifest.xml resources.arsc \
    && zip -q -0 "$root/build/platform.apk" AndroidManifest.xml resources.arsc)
  rm -rf "$tmp"
fi
