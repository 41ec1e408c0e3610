#!/bin/sh
# Runs some tests in a private copy of the tree (so several people can run tests at once).
# usage: tools/test.sh TestClass[#method]   env: CHECK_NAME (name of the private copy)
set -u
D=/tmp/check-${CHECK_NAME:-$(id -un)}
mkdir -p "$D"
rsync -a --delete --exclude target --exclude .git ./ "$D/"
cd "$D"
mvn -B -o test -Dtest="$1" -Dsurefire.failIfNoSpecifiedTests=false -Dshot.dir="$D/target" > test.log 2>&1
grep -E "Tests run:|FAIL|ERROR\] .*(kt|Test)" test.log | head -30
echo "full log: $D/test.log, reports: $D/target/surefire-reports, screenshots: $D/target/*.png"
