#!/usr/bin/env python3
"""Finds the fixed point: the largest set of src/main/java files (not on KEEP-OUT) that compiles.
usage: python3 .ci/triage.py . [--write]   (needs `mvn -DskipTests package` run once in REPO for target/classes, R)
Prints kotlin+java error counts per iteration; with --write rewrites REPO/out-of-build.txt.
Env: TRIAGE_KEEP="path1 path2" files to keep in even if erroring (prints their errors);
  TRIAGE_LOG=file appends each dropped file with its first errors (file.N.kt/java.raw: whole compiler output)."""
import os, re, subprocess, sys, tempfile, glob
repo = os.path.abspath(sys.argv[1]); write = '--write' in sys.argv
M2 = os.path.expanduser('~/.m2/repository')
KC = ':'.join([M2+'/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
  M2+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
  M2+'/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
  M2+'/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
  M2+'/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
  M2+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
  M2+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
  M2+'/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
tgt = os.environ.get('TRIAGE_TARGET', repo + '/target')
cpf = tgt + '/triage-cp.txt'
if not os.path.exists(cpf):
    subprocess.run(['mvn','-q','-B','dependency:build-classpath','-Dmdep.outputFile='+cpf,'-Dmdep.includeScope=compile'],cwd=repo,check=True)
cp = [p for p in open(cpf).read().strip().split(':') if not p.endswith('.aar')]
classes = tgt + '/classes-aar'
# classes from AARs only (target/classes also holds compiled project classes; copy AAR ones once)
if not os.path.isdir(classes):
    os.makedirs(classes)
    for j in glob.glob(tgt+'/aar-x/*/classes.jar') + glob.glob(tgt+'/aar-x/*/libs/*.jar'):
        subprocess.run(['unzip','-qo',j,'-d',classes],check=False)
cp = [classes] + cp
src = repo + '/src/main/java'
allf = sorted(os.path.relpath(p, src) for p in glob.glob(src+'/**/*', recursive=True) if p.endswith(('.java','.kt')))
pieces = {f for f in allf if re.search(r'\.\d+\.(java|kt)$', f)}
keepout = set()
ko = repo + '/.keep-out.txt'
if os.path.exists(ko): keepout = {l.strip() for l in open(ko) if l.strip()}
cand = [f for f in allf if f not in pieces and f not in keepout]
force = set(os.environ.get('TRIAGE_KEEP','').split())
stubs = [p for p in glob.glob(repo+'/stubs/**/*', recursive=True) if p.endswith(('.java','.kt')) and '/stubs/server/' not in p]
rgen = [p for p in glob.glob(tgt+'/generated-sources/r/**/*.java', recursive=True)]
work = tempfile.mkdtemp(prefix='triage')
def errfiles(out, ext):
    bad = {}
    for m in re.finditer(r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):(\d+)(?::\d+)?:? error: (.*)$', out, re.M):
        p = os.path.normpath(os.path.join(repo, m.group(1)))
        if p.startswith(src + '/'):
            bad.setdefault(os.path.relpath(p, src), []).append(m.group(2)+': '+m.group(3)[:200])
        elif p.startswith(repo+'/stubs') or p.startswith(tgt):
            bad.setdefault('@'+os.path.relpath(p, repo), []).append(m.group(2)+': '+m.group(3)[:200])
    return bad
it = 0
while True:
    it += 1
    kts = [src+'/'+f for f in cand if f.endswith('.kt')] + [p for p in stubs if p.endswith('.kt')]
    javas = [src+'/'+f for f in cand if f.endswith('.java')] + [p for p in stubs if p.endswith('.java')] + rgen
    kout = work+'/k'; subprocess.run(['rm','-rf',kout]); os.makedirs(kout)
    bad = {}
    if kts:
        args = ['java','-Xmx4g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn',
                '-Xno-call-assertions','-Xno-param-assertions','-Xnullability-annotations=@android.annotation:ignore','-d',kout,'-cp',':'.join(cp+[M2+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar'])]
        lst = work+'/kargs'; open(lst,'w').write('\n'.join(kts+javas))
        r = subprocess.run(args+['@'+lst], capture_output=True, text=True, cwd=repo)
        bad = errfiles(r.stdout + r.stderr, 'kt')
        if os.environ.get('TRIAGE_LOG'): open(os.environ['TRIAGE_LOG']+f'.{it}.kt.raw','w').write(r.stdout + r.stderr)
        if r.returncode != 0 and not bad:
            print((r.stdout+r.stderr)[-3000:]); sys.exit(2)
    if not bad:
        jout = work+'/j'; subprocess.run(['rm','-rf',jout]); os.makedirs(jout)
        lst = work+'/jargs'; open(lst,'w').write('\n'.join(javas))
        r = subprocess.run(['javac','-J-Xmx3g','-nowarn','-Xmaxerrs','100000','-proc:none','-encoding','UTF-8','--release','17','-d',jout,'-cp',':'.join([kout]+cp+[M2+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar']),'@'+lst], capture_output=True, text=True, cwd=repo)
        bad = errfiles(r.stdout + r.stderr, 'java')
        if os.environ.get('TRIAGE_LOG'): open(os.environ['TRIAGE_LOG']+f'.{it}.java.raw','w').write(r.stdout + r.stderr)
        if r.returncode != 0 and not bad:
            print((r.stdout+r.stderr)[-3000:]); sys.exit(2)
        kind = 'java'
    else: kind = 'kotlin'
    stubbad = [b for b in bad if b.startswith('@')]
    for b in stubbad: print('STUB/GEN ERROR', b, bad[b][:5])
    if stubbad: sys.exit(3)
    for f in force & set(bad):
        print('KEPT', f, *bad[f][:20], sep='\n  ')
    drop = set(bad) - force
    if os.environ.get('TRIAGE_LOG'):
        with open(os.environ['TRIAGE_LOG'], 'a') as lg:
            for f in sorted(drop): lg.write(f'{it} {kind} {f} | ' + ' || '.join(bad[f][:3]) + '\n')
    print(f'iter {it}: {kind} errors in {len(bad)} files; in build {len(cand)}', flush=True)
    if not drop: break
    cand = [f for f in cand if f not in drop]
out = sorted(set(allf) - set(cand))
print(f'compiles: {len(cand)} of {len(allf)}; out: {len(out)}')
if write:
    open(repo+'/out-of-build.txt','w').write('\n'.join(out)+'\n')
