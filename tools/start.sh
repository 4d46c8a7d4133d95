#!/usr/bin/env bash
# README's start command: launches the manifest's launcher activity with its Application under
# Robolectric (src/test/java/start/StartProgram.kt), prints the texts on the screen that shows and
# writes a PNG of it, with the stand-in servers from stubs/ running on this machine.
#   tools/start.sh [first|new|signed-in] [--tap id,id...]
# first: a fresh install; new: opened before, consent given, nobody signed in; signed-in: as new, with
# the stand-in's user start@example.org signed in earlier. --tap taps those view ids, in order, on the
# screens that wait (for example --tap btnConsentAcceptAll on the consent screen).
set -euo pipefail
cd "$(dirname "$0")/.."
# OpenCV's JNI library for the photo steps' video editor (Debian's libopencv-java; tools/prepare.sh links it).
[ -n "$(find /usr/lib /usr/lib64 -name 'libopencv_java*.so' 2>/dev/null)" ] || { apt-get update -qq; DEBIAN_FRONTEND=noninteractive apt-get install -y -qq libopencv-java >/dev/null; }
state="${1:-new}"; tap=""
if [ "${2:-}" = "--tap" ]; then tap="${3:-}"; fi
mvn -B -q -o install -DskipTests >/dev/null 2>&1 || mvn -B -q install -DskipTests
(cd stubs && { mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null 2>&1 \
  || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null; })
cp="$(cat stubs/target/cp.txt)"
java -cp "stubs/target/classes:$cp" stubs.AppBackend 8089 > stubs/target/start-backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
for _ in $(seq 50); do curl -s -o /dev/null http://127.0.0.1:8089/web/api/ && break; sleep 0.2; done
curl -s -X POST -H 'Content-Type: application/json' http://127.0.0.1:8089/_stub/users \
  -d '{"email":"start@example.org","password":"start1","firstname":"Start"}' >/dev/null
# The chat's stand-in (stubs.ChatServer) with the messenger the app's setting names (and its help centre).
java -cp "stubs/target/classes:$cp" stubs.ChatServer 8090 > stubs/target/start-chat.log 2>&1 &
chat=$!
trap 'kill $backend $chat 2>/dev/null || true' EXIT
for _ in $(seq 50); do curl -s -o /dev/null http://127.0.0.1:8090/_stub/kb/reactions && break; sleep 0.2; done
curl -s -X POST -H 'Content-Type: application/json' http://127.0.0.1:8090/_stub/messenger \
  -d '{"messengerToken":"start-chat","orgName":"Norrifen Care","settings":{"avatars":null,"style":{"theme":{"background":"#FFFFFF"}},"general":{"title":{"de":"Hallo","en":"Hello"},"description":{"de":"Wir helfen","en":"We help"},"bulletinBoardEnabled":false,"availableLocales":["de","en"],"minimumIdentification":"anonymous","integrations":{"elevio":{"companyId":"norrifen"}}}}}' >/dev/null
cd app
mvn -B -o surefire:test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
  -Dnorrifen.api.url=http://127.0.0.1:8089 -Dstart.state="$state" -Dstart.tap="$tap" \
  -Dnorrifen.chat.url=http://127.0.0.1:8090 -Dnorrifen.chat.token=start-chat \
  -Dstart.email=start@example.org -Dstart.password=start1 -Dstart.png="$PWD/../start.png" \
  -DtrimStackTrace=false | grep -v -e '^\[' -e '^\s*$' || true
