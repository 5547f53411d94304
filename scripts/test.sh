#!/usr/bin/env bash
# The one command: builds the app and runs its tests on a clean checkout.
# It installs what the machine lacks (Debian's aapt, zip/unzip) and runs the one-time AAR step itself.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v zip >/dev/null || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt zip unzip >/dev/null
fi
bash scripts/setup-aars.sh
mvn -B -ntp test "$@"
