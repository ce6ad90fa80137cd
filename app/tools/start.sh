#!/bin/sh
# README's start command: builds what is needed, then boots BratevoApplication and MainActivity under Robolectric
# (the test class StartApp, which is not part of the test suite) with the backend stand-in on 127.0.0.1, and prints
# the texts of the screen the app shows. Where Robolectric's native graphics load (x86_64), it also saves
# app/target/start-screen.png. When the start stops, it prints where.
set -e
cd "$(dirname "$0")/../.."
G=""
[ "$(uname -m)" = x86_64 ] && G="-Dstart.args=-Drobolectric.graphicsMode=NATIVE"
mvn -B -q install -DskipTests
status=0
mvn -B -q -pl app surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false $G > /dev/null || status=$?
R=app/target/surefire-reports/com.bratevo.bratevo.StartApp
grep -v "^\s*at \|^\s*\.\.\. [0-9]* more" "$R-output.txt" 2>/dev/null | head -40 || true
[ $status -eq 0 ] || grep -A 12 "<<< ERROR\|<<< FAILURE" "$R.txt" | head -14
exit $status
