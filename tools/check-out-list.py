#!/usr/bin/env python3
"""CI check: every .kt/.java file under src/main/java is either named in sources.list
(compiled) or listed in README's section "What stays out of the build" (with why), and no file is
in both or named where it does not exist. README lists files under a folder line such as
`com/belretec/messenger/support/`: followed by lines `- `Name.java`: why`."""
import os, re, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
src = os.path.join(root, 'src/main/java')
listed = {l.strip() for l in open(os.path.join(root, 'sources.list')) if l.strip() and not l.lstrip().startswith('#')}
readme = open(os.path.join(root, 'README.md')).read()
section = readme.split('\n## What stays out of the build\n', 1)[1].split('\n## ', 1)[0]
out, folder = {}, None
for line in section.split('\n'):
    m = re.match(r'^`([\w/]+/)`:\s*$', line)
    if m:
        folder = m.group(1)
        continue
    m = re.match(r'^- `([\w.$-]+\.(?:kt|java))`: (\S.*)$', line)
    if m and folder:
        out[folder + m.group(1)] = m.group(2)
present = set()
for d, _, files in os.walk(src):
    for f in files:
        if f.endswith(('.kt', '.java')):
            present.add(os.path.relpath(os.path.join(d, f), src))
errors = [f'neither built nor in README: {f}' for f in sorted(present - listed - set(out))]
errors += [f'both built and in README: {f}' for f in sorted(listed & set(out))]
errors += [f'README names a missing file: {f}' for f in sorted(set(out) - present)]
for e in errors[:50]:
    print(e)
print(f'{len(present & listed)} files built, {len(present & set(out))} out (README), {len(errors)} problems')
sys.exit(1 if errors else 0)
