#!/bin/bash
# Copies the first commit's sources into target/src, less the files named in app/left-out.txt
# (first-commit files that don't compile yet or stay out; see the README).
# Usage: sources.sh <root dir> <project.build.directory>
set -euo pipefail
ROOT="$1"; T="$2"
rm -rf "$T/src"; mkdir -p "$T/src"
grep -v '^\s*\(#\|$\)' "$ROOT/app/left-out.txt" | sed 's|^src/main/java/||' > "$T/left-out.lst" || true
(cd "$ROOT/src/main/java" && tar cf - --exclude-from="$T/left-out.lst" .) | (cd "$T/src" && tar xf -)
echo "sources: $(find "$T/src" -type f | wc -l) files, $(wc -l < "$T/left-out.lst") left out"
