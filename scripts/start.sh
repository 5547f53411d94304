#!/usr/bin/env bash
# The start: runs the API stand-in (stubs/server) on 127.0.0.1 and the app under Robolectric from its launcher
# (src/test/java/com/brinolix/opsgenie/host/AppHost.kt does the host's part). Input lines come from the file
# given as the first argument, or else from standard input; a PNG screenshot is written to target/screens
# after each step. Extra -D options after the file are passed on (e.g. -Dstatsig.gates=gate_a,gate_b).
#   bash scripts/start.sh [input-file|-] [-Dname=value ...]
set -euo pipefail
cd "$(dirname "$0")/.."
input=${1:--}; shift || true
bash scripts/setup-aars.sh > /dev/null
log=$(mktemp) fifo=$(mktemp -u)
python3 stubs/server/api_server.py > "$log" &
server=$!
trap 'kill $server 2>/dev/null || true; rm -f "$fifo" "$log"' EXIT
until grep -q LISTENING "$log"; do sleep 0.1; done
port=$(awk '/LISTENING/ {print $2}' "$log")
echo "API stand-in: http://127.0.0.1:$port/ (the sandbox URL to enter at sign-in)"
mkfifo "$fifo"
if [ "$input" = - ]; then cat > "$fifo" & else cat "$input" > "$fifo" & fi
rm -f target/screens/*.png  # the screenshots of this run only
mvn -B -ntp test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dhost.input="$fifo" \
  -Dhost.out="$PWD/target/screens" -Dstandin.port="$port" "$@"
