#!/bin/sh
# Lists the Kotlin compile errors of the whole tree: src/main/java, stubs/lib and the files still
# waiting in src/unbuilt/java, compiled together in a private copy (so several people can run it
# at once without touching ./target).
# usage: tools/errors.sh [grep-pattern]   e.g. tools/errors.sh ui/screens/pay
# env: CHECK_NAME (name of the private copy, default: user), TESTS=1 to compile the tests too
set -u
D=/tmp/check-${CHECK_NAME:-$(id -un)}
mkdir -p "$D"
rsync -a --delete --exclude target --exclude .git ./ "$D/"
cd "$D"
if [ "${TESTS:-0}" = 1 ]; then G=test-compile; else G=compile; fi
mvn -B -o -q $G -Punbuilt > build.log 2>&1
grep -E '^\[ERROR\] (file://|/)' build.log | sed -E "s#^\[ERROR\] (file://)?$D/##" | sort -u | grep -- "${1:-.}"
grep -E 'aapt|ERROR: ' build.log | grep -v '^\[ERROR\] (file|/)' | head -20
echo "errors: $(grep -E '^\[ERROR\] (file://|/)' build.log | sort -u | grep -c -- "${1:-.}") (of $(grep -E '^\[ERROR\] (file://|/)' build.log | sort -u | wc -l) in all)"
