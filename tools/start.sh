#!/usr/bin/env bash
# README's start command: launches the manifest's launcher activity with its Application under
# Robolectric, prints the texts on the screen that shows and writes a PNG of it.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! grep -q 'activities/splash/SplashActivity.kt' sources.list; then
  echo "The program can't start yet: its launcher, SplashActivity, is not in the build (sources.list)."
  exit 1
fi
